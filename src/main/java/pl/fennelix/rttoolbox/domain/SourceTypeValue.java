/*
 * Lists the four source types; each constant's name field holds text identical to the constant
 * itself.
 */
package pl.fennelix.rttoolbox.domain;

public enum  SourceTypeValue {

    SELENIUM("SELENIUM"),
    IRIDIUM("IRIDIUM"),
    YTTERBIUM("YTTERBIUM"),
    COBALT("COBALT");

    private String name;

    public String getName() {
        return name;
    }

    SourceTypeValue(String name) {
        this.name = name;
    }

}
