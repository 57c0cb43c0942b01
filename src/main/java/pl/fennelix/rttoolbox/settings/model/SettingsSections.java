/*
 * Names the settings screen sections, plus NONE for no section.
 */
package pl.fennelix.rttoolbox.settings.model;

public enum SettingsSections {
    UNITS,
    INSPECTED_MATERIAL,
    CORRECTION_RATIO,
    FILM_TYPE,
    SOURCE_ACTIVITY_ALERTS,
    TIME_ALERTS,
    STARTS_SCREEN,
    NONE
}
