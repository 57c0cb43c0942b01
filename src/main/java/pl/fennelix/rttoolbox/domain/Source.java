/*
 * Holds one named source with its type, the date it was loaded and a double activity value for
 * that day. SourcesRepository stores lists of these as JSON through Gson. The class is also
 * Serializable. Only the load date and the type can change after construction.
 */
package pl.fennelix.rttoolbox.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

public class Source implements Serializable {

    private String sourceName;
    private SourceTypeValue sourceType;
    private Date loadDate;
    private double activityInLoadDay;

    public Source(String sourceName, SourceTypeValue sourceType, Date loadDate, double activityInLoadDay) {
        this.sourceName = sourceName;
        this.sourceType = sourceType;
        this.loadDate = loadDate;
        this.activityInLoadDay = activityInLoadDay;
    }

    public String getSourceName() {
        return sourceName;
    }

    public SourceTypeValue getSourceType() {
        return sourceType;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it also changes this
     * Source's equality and hash.
     */
    public Date getLoadDate() {
        return loadDate;
    }

    public double getActivityInLoadDay() {
        return activityInLoadDay;
    }

    public void setLoadDate(Date loadDate) {
        this.loadDate = loadDate;
    }

    public void setSourceType(SourceTypeValue sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Source source = (Source) o;
        // All four fields take part. Double.compare makes NaN equal to NaN but 0.0 unequal to
        // -0.0, and the enum type is compared by identity.
        return Double.compare(source.activityInLoadDay, activityInLoadDay) == 0 &&
                Objects.equals(sourceName, source.sourceName) &&
                sourceType == source.sourceType &&
                Objects.equals(loadDate, source.loadDate);
    }

    @Override
    public int hashCode() {
        // This uses the same four fields as equals, including the two that have setters, so
        // calling a setter changes the hash.
        return Objects.hash(sourceName, sourceType, loadDate, activityInLoadDay);
    }

}
