/*
 * Lists the selectable films, each with a display name, a numeric factor and its producer, grouped
 * by producer.
 */
package pl.fennelix.rttoolbox.timecalculation.model;

import pl.fennelix.rttoolbox.settings.model.FilmProducers;

public enum FilmType {
    /**
     * Display names can differ from constant names, for example F25 shows as "IX 25". Lookups by
     * displayed text must use getName, not name().
     */
    D2("D2",9.0, FilmProducers.AGFA),
    D3("D3",3.8, FilmProducers.AGFA),
    D4("D4",2.4, FilmProducers.AGFA),
    D5("D5",1.6, FilmProducers.AGFA),
    D7("D7",1.0, FilmProducers.AGFA),
    D8("D8",0.5, FilmProducers.AGFA),
    F25("IX 25", 9.0, FilmProducers.FUJI),
    F50("IX 50", 3.8, FilmProducers.FUJI),
    F80("IX 80", 1.8, FilmProducers.FUJI),
    F100("IX 100", 1.4, FilmProducers.FUJI),
    F150("IX 150", 0.57, FilmProducers.FUJI),
    KM100("M100", 8.0, FilmProducers.KODAK),
    KMX125("MX125", 4.8, FilmProducers.KODAK),
    KT200("T200", 2.8, FilmProducers.KODAK),
    KAA400("AA400", 1.7, FilmProducers.KODAK),
    KHS800("SH800", 1.1, FilmProducers.KODAK);

    private String name;
    private double filmFactor;
    private FilmProducers filmProducer;

    FilmType(String name, double filmFactor, FilmProducers filmProducer) {
        this.name = name;
        this.filmFactor = filmFactor;
        this.filmProducer = filmProducer;
    }

    public String getName() {
        return name;
    }

    /**
     * Within each producer the factor falls down the list. For example, AGFA runs from D2 at 9.0
     * down to D8 at 0.5.
     */
    public double getFilmFactor() {
        return filmFactor;
    }

    public FilmProducers getFilmProducer() { return  filmProducer; }
}
