package stubs.start;

import java.util.ArrayList;
import java.util.List;

import org.acra.collector.CrashReportData;
import org.acra.sender.HttpSender;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stands in for the crash-report server at RJApplication's ACRA formUri: a report that ACRA sends
 * after a crash is kept here in memory instead of being put over HTTP.
 */
@Implements(HttpSender.class)
public class ShadowHttpSender {
    private static final List<CrashReportData> REPORTS = new ArrayList<>();

    @Implementation
    protected void send(CrashReportData report) {
        synchronized (REPORTS) {
            REPORTS.add(report);
        }
    }

    @Resetter
    public static void reset() {
        synchronized (REPORTS) {
            REPORTS.clear();
        }
    }
}
