/*
 * Pairs each correction percentage label with a multiplier equal to one plus the percent over a
 * hundred, so "-15%" gives 0.85 and "50%" gives 1.5.
 */
package pl.fennelix.rttoolbox.settings.model;

public enum  CorrectionFactor {

    MINUS_FIFTY("-50%", 0.5),
    MINUS_FORTY_FIVE("-45%",0.55),
    MINUS_FORTY("-40%",0.6),
    MINUS_THIRTY_FIVE("-35%",0.65),
    MINUS_THIRTY("-30%",0.7),
    MINUS_TWENTY_FIVE("-25%",0.75),
    MINUS_TWENTY("-20%",0.8),
    MINUS_FIVETEEN("-15%",0.85),
    MINUS_TEN("-10%",0.9),
    MINUS_FIVE("-5%",0.95),
    ZERO("0%",1.0),
    FIVE("5%",1.05),
    TEN("10%",1.1),
    FIVETEEN("15%",1.15),
    TWENTY("20%",1.2),
    TWENTY_FIVE("25%",1.25),
    THIRTY("30%",1.3),
    THIRTY_FIVE("35%",1.35),
    FORTY("40%",1.4),
    FORTY_FIVE("45%",1.45),
    FIFTY("50%",1.5);



    private String name;

    private double value;

    private CorrectionFactor(String name, double value){
        this.name = name;
        this.value = value;
    }

    /**
     * Settings store this label rather than the constant; the default model uses ZERO's "0%".
     */
    public String getName(){
        return this.name;
    }

    public double getValue(){
        return this.value;
    }




}
