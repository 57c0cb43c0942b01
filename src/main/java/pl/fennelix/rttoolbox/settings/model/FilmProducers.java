/*
 * Names the film producer choices, each with a display string; R_FACTOR's reads "Custom R-Factor".
 */
package pl.fennelix.rttoolbox.settings.model;

public enum FilmProducers {
    AGFA("D"),
    FUJI("IX"),
    KODAK("K"),
    R_FACTOR("Custom R-Factor");


    private String value;

    public String  getValue(){
        return this.value;
    }

    FilmProducers(String s) {
        this.value = s;
    }


}
