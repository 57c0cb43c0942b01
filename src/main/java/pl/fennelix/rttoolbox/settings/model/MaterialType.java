/*
 * Pairs each inspected material's display name with a double, carbon steel at 1.0 and others above
 * or below it, such as aluminium at 0.34; settings keep the name.
 */
package pl.fennelix.rttoolbox.settings.model;

public enum  MaterialType {

    CARBON_STEEL("Carbon Steel",1.0),
    STAINLESS_STEEL("Stainless Steel",0.95),
    ALUMINIUM("Aluminium",0.34),
    COPPER("Copper",1.13),
    TITANIUM("Titanium",0.57),
    NICKEL("Nickel",1.13),
    ZINC("Zinc",0.9),
    PLASTICS("Plastic",0.15),
    CONCRETE("Concrete",0.31);

    private String name;

    private double value;

    private MaterialType(String name, double value){
        this.name = name;
        this.value = value;
    }

    public String getName(){
        return this.name;
    }

    public double getValue(){
        return this.value;
    }


}
