/*
 * Fixed steel thickness steps in millimetres, each stored as a double and read through getValue.
 * Declaration order matches ascending value, and the steps widen above 80.
 */
package pl.fennelix.rttoolbox.timecalculation.model;

/**
 * Steel thickness bounds in millimetres, in ascending order, from 5 to 200.
 */
public enum SteelThickness {
    FIVE(5),
    TEN(10),
    FIVETEEN(15),
    TWENTY(20),
    TWENTY_FIVE(25),
    THIRTY(30),
    THIRTY_FIVE(35),
    FORTY(40),
    FIFTY(50),
    SIXTY(60),
    SEVENTY(70),
    EIGHTY(80),
    ONE_HUNDRED_TWENTY(120),
    TWO_HUNDRED(200);

    private double value;

    SteelThickness(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}
