/*
 * Base for one settings section, binding its root view to the settings repository it reads and
 * writes.
 */
package pl.fennelix.rttoolbox.settings.sections;

import android.view.View;

import pl.fennelix.rttoolbox.repository.SettingsRepository;

public abstract class SettingsSection {
  protected SettingsRepository settingsRepository;
  protected View rootView;

  public SettingsSection(View rootView, SettingsRepository settingsRepository){
    this.rootView = rootView;
    this.settingsRepository = settingsRepository;
  }

  /**
   * The order is fixed: stored values go into the widgets before the subclass attaches any
   * listener.
   */
  public void initSection(){
    initSectionValues();
    initSectionOnClickListener();
  }

  protected abstract void initSectionValues();

  protected abstract void initSectionOnClickListener();


}
