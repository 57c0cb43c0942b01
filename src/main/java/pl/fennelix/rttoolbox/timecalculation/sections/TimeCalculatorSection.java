/*
 * Base for one section of the time calculator screen. It holds the root view and the calculator
 * model shared by all sections, and each subclass fills its card from them when prepareSection is
 * called.
 */
package pl.fennelix.rttoolbox.timecalculation.sections;

import android.view.View;

import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;

public abstract class TimeCalculatorSection {
    protected View rootView;
    protected AbstractTimeCalculatorModel timeCalculatorModel;

    public TimeCalculatorSection(View rootView, AbstractTimeCalculatorModel timeCalculatorModel) {
        this.rootView = rootView;
        this.timeCalculatorModel = timeCalculatorModel;
    }

    public abstract void prepareSection();

    protected abstract void setSectionOnClickListener();

    protected abstract void setSectionValue();
}
