/*
 * Holds string constants that name analytics events, one per user action: choosing a unit, an
 * inspected material, a film type, a correction ratio or a time alert, opening info and other
 * screens, calculating an exposition time or finishing a timer, picking the start screen,
 * switching alarm kinds on or off and changing sources. The class has only public static final
 * fields and no methods, so each name is read directly and nothing here builds event names at run
 * time.
 */
package pl.fennelix.rttoolbox.analytics;

public class AnalyticsEvents {


    /**
     * Three unit choices, one event per unit; the value on the right is the text the event
     * carries, not the field name.
     */
    public static final String SET_MM = "set_nn";
    public static final String SET_INCH = "set_inch";
    public static final String SET_BQ = "set_bq";

    /**
     * Nine material choices, each its own event rather than one event with a parameter, so adding
     * a material means adding a constant here.
     */
    public static final String SET_ALUMINIUM = "set_aluminium";
    public static final String SET_CARBON_STEEL = "set_carbon_steel";
    public static final String SET_COOPER = "set_cooper";
    public static final String SET_CI = "set_ci";
    public static final String SET_PLASTIC = "set_plastic";
    public static final String SET_STAINLESS = "set_stainless";
    public static final String SET_TITANIUM = "set_titanium";
    public static final String SET_ZINC = "set_zinc";
    public static final String SET_CONCRETE = "set_concrete";
    public static final String SET_NICKEL = "set_nickel";

    /**
     * Three named film types plus a custom option; that event only records that a custom R factor
     * was chosen, not its number.
     */
    public static final String SET_FILM_TYPE_AGFA = "set_film_type_agfa";
    public static final String SET_FILM_TYPE_FUJI = "set_film_type_fuji";
    public static final String SET_FILM_TYPE_KODAK = "set_film_type_kodak";
    public static final String SET_FILM_TYPE_CUSTOM_R_FACTOR = "set_film_type_custom_r_factor";

    /**
     * Correction ratios run from 0 to 50 in steps of 5 here and from -5 to -50 below, 21 events
     * covering -50 to 50 with zero appearing once.
     */
    public static final String SET_CORRECTION_RATIO_0 = "set_correction_ratio_0";
    public static final String SET_CORRECTION_RATIO_5 = "set_correction_ratio_5";
    public static final String SET_CORRECTION_RATIO_10 = "set_correction_ratio_10";
    public static final String SET_CORRECTION_RATIO_15 = "set_correction_ratio_15";
    public static final String SET_CORRECTION_RATIO_20 = "set_correction_ratio_20";
    public static final String SET_CORRECTION_RATIO_25 = "set_correction_ratio_25";
    public static final String SET_CORRECTION_RATIO_30 = "set_correction_ratio_30";
    public static final String SET_CORRECTION_RATIO_35 = "set_correction_ratio_35";
    public static final String SET_CORRECTION_RATIO_40 = "set_correction_ratio_40";
    public static final String SET_CORRECTION_RATIO_45 = "set_correction_ratio_45";
    public static final String SET_CORRECTION_RATIO_50 = "set_correction_ratio_50";
    /**
     * Negative ratios spell the sign as the word minus in both name and value, keeping the value
     * to letters, digits and underscores.
     */
    public static final String SET_CORRECTION_RATIO_MINUS_5 = "set_correction_ratio_minus_5";
    public static final String SET_CORRECTION_RATIO_MINUS_10 = "set_correction_ratio_minus_10";
    public static final String SET_CORRECTION_RATIO_MINUS_15 = "set_correction_ratio_minus_15";
    public static final String SET_CORRECTION_RATIO_MINUS_20 = "set_correction_ratio_minus_20";
    public static final String SET_CORRECTION_RATIO_MINUS_25 = "set_correction_ratio_minus_25";
    public static final String SET_CORRECTION_RATIO_MINUS_30 = "set_correction_ratio_minus_30";
    public static final String SET_CORRECTION_RATIO_MINUS_35 = "set_correction_ratio_minus_35";
    public static final String SET_CORRECTION_RATIO_MINUS_40 = "set_correction_ratio_minus_40";
    public static final String SET_CORRECTION_RATIO_MINUS_45 = "set_correction_ratio_minus_45";
    public static final String SET_CORRECTION_RATIO_MINUS_50 = "set_correction_ratio_minus_50";

    /**
     * Screen-opening events; besides info panels this group also covers the time calculator,
     * settings and sources screens.
     */
    public static final String SHOW_FILM_TYPE_INFO = "show_film_type_info";
    public static final String SHOW_CORRECTION_RATION_INFO = "show_correction_ratio_info";
    public static final String SHOW_SOURCE_ACTIVITY_ALERTS_INFO = "show_source_activity_alerts_info";
    public static final String SHOW_TIME_CALCULATOR = "show_time_calculator";
    public static final String SHOW_TIME_ALERTS_INFO = "show_time_alerts_info";
    public static final String SHOW_SETTINGS = "show_settings";
    public static final String SHOW_UNITS_INFO = "show_unit_info";
    public static final String SHOW_INSPECTED_MATERIAL_INFO = "show_inspected_material_info";
    public static final String SHOW_SOURCES = "show_sources";
    public static final String SHOW_STARTS_SCREEN_INFO = "show_starts_screen_info";

    /**
     * Events for calculating the exposition time and for a timer that ran its full length.
     */
    public static final String CALCULATE_EXPOSITION_TIME = "calculate_exposition_time";
    public static final String FULL_EXECUTION_OF_TIMER_DONE = "full_execution_of_timer_done";

    /**
     * Twelve time alert choices from 0 to 55 in steps of 5, so a value outside that set has no
     * matching event.
     */
    public static final String SET_TIME_ALERT_TO_0 = "set_time_alert_to_0";
    public static final String SET_TIME_ALERT_TO_5 = "set_time_alert_to_5";
    public static final String SET_TIME_ALERT_TO_10 = "set_time_alert_to_10";
    public static final String SET_TIME_ALERT_TO_15 = "set_time_alert_to_15";
    public static final String SET_TIME_ALERT_TO_20 = "set_time_alert_to_20";
    public static final String SET_TIME_ALERT_TO_25 = "set_time_alert_to_25";
    public static final String SET_TIME_ALERT_TO_30 = "set_time_alert_to_30";
    public static final String SET_TIME_ALERT_TO_35 = "set_time_alert_to_35";
    public static final String SET_TIME_ALERT_TO_40 = "set_time_alert_to_40";
    public static final String SET_TIME_ALERT_TO_45 = "set_time_alert_to_45";
    public static final String SET_TIME_ALERT_TO_50 = "set_time_alert_to_50";
    public static final String SET_TIME_ALERT_TO_55 = "set_time_alert_to_55";

    /**
     * Two start screen choices, one for the source screen and one for the time screen.
     */
    public static final String SET_START_SCREEN_SOURCE = "set_start_screen_source";
    public static final String SET_START_SCREEN_TIME = "set_start_screen_time";

    /**
     * Three alarm kinds, each with an enable and a disable event, so a toggle picks one of the
     * pair by its new state.
     */
    public static final String ENABLE_SOUND_ALARM = "enable_sound_alarm";
    public static final String DISABLE_SOUND_ALARM = "disable_sound_alarm";
    public static final String ENABLE_VIBRATION_ALARM = "enable_vibration_alarm";
    public static final String DISABLE_VIBRATION_ALARM = "disable_vibration_alarm";
    public static final String ENABLE_DISPLAY_ALARM = "enable_display_alarm";
    public static final String DISABLE_DISPLAY_ALARM = "disable_display_alarm";


    /**
     * Events for removing, adding and editing a source entry.
     */
    public static final String REMOVE_SOURCE = "remove_source";
    public static final String ADD_SOURCE = "ad_source";
    public static final String EDIT_SOURCE = "edit_source";


}
