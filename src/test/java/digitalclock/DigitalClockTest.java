/*
 * Tests DigitalClock by building it on the event dispatch thread, reading its two labels, and
 * comparing them with the current time formatted by SimpleDateFormat. The helpers onEdt, label,
 * waitFor and now are shared with NewJFrameTest through a static import. Each test stops the
 * clock's timer when it is done. The format test sets fields directly and calls formateTimeAndDate
 * itself, so it stops the animation first to keep timer ticks from overwriting timeString and
 * dateString.
 */
package digitalclock;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalTime;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import org.junit.jupiter.api.Test;

class DigitalClockTest {

    /**
     * Runs the callable on the event dispatch thread and blocks until it finishes. The FutureTask
     * holds any exception, and get rethrows it wrapped in an ExecutionException, so a failure
     * inside the callable still fails the calling test.
     */
    static <T> T onEdt(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        SwingUtilities.invokeAndWait(task);
        return task.get();
    }

    /** Text of the panel's time (0) or date (1) label. */
    static String label(DigitalClock clock, int index) throws Exception {
        return onEdt(() -> ((JLabel) clock.getComponent(index)).getText());
    }

    /**
     * Polls every 50 ms and fails with "timed out" once 5 seconds pass without the condition
     * holding.
     */
    static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            Thread.sleep(50);
        }
    }

    /**
     * Uses a fixed US locale so that day and month names from EEE and MMM have a known language
     * when compared with the clock's labels.
     */
    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    @Test
    void showsCurrentTimeOverDateAndTicks() throws Exception {
        DigitalClock clock = onEdt(DigitalClock::new);
        String first = label(clock, 0);
        assertTrue(first.matches("\\d\\d:\\d\\d:\\d\\d"), first);
        // The label is only accurate to the second and may lag or lead the test's clock, so the
        // absolute gap is allowed to be up to one second.
        assertTrue(Duration.between(LocalTime.parse(first), LocalTime.now()).abs().getSeconds() <= 1, first);
        assertEquals(now("EEE dd MMM yyyy"), label(clock, 1));
        // Passes only once the timer has changed the time label, which normally happens within a
        // second.
        waitFor(() -> !first.equals(((JLabel) clock.getComponent(0)).getText()));
        clock.stopAnimation();
    }

    @Test
    void stopAndStartAnimationReuseTheOneTimer() throws Exception {
        DigitalClock clock = onEdt(DigitalClock::new);
        // The timer is read by reflection so the test can check that stop and start act on the
        // same object.
        Field field = DigitalClock.class.getDeclaredField("DisplayTimer");
        field.setAccessible(true);
        Timer timer = (Timer) field.get(clock);
        assertTrue(timer.isRunning());
        clock.stopAnimation();
        assertFalse(timer.isRunning());
        clock.startAnimation();
        // A second start call must leave the same timer in place and running.
        clock.startAnimation();
        assertSame(timer, field.get(clock));
        assertTrue(timer.isRunning());
        clock.stopAnimation();
    }

    /** Every entry of the dialog's two lists, by position, with tsp "." and sp "/". */
    @Test
    void everyListEntryFormatsItsPattern() throws Exception {
        String[] times = { "HH:mm:ss", "hh:mm:ss a", "HH:mm:ss z", "hh:mm:ss a z",
            "HH.mm.ss", "hh.mm.ss a", "HH.mm.ss z", "hh.mm.ss a z" };
        String[] dates = { "EEE dd MMM yyyy", "EEE MMM dd yyyy", "EEE dd MM yyyy", "EEE MM dd yyyy",
            "EEE dd MMM yy", "EEE MMM dd yy", "EEE dd MM yy", "EEE MM dd yy",
            "dd MMM yyyy", "MMM dd yyyy", "dd MM yyyy", "MM dd yyyy",
            "dd MMM yy", "MMM dd yy", "dd MM yy", "MM dd yy",
            "EEE dd/MMM/yyyy", "EEE MMM/dd/yyyy", "EEE dd/MM/yyyy", "EEE MM/dd/yyyy",
            "EEE dd/MMM/yy", "EEE MMM/dd/yy", "EEE dd/MM/yy", "EEE MM/dd/yy",
            "dd/MMM/yyyy", "MMM/dd/yyyy", "dd/MM/yyyy", "MM/dd/yyyy",
            "dd/MMM/yy", "MMM/dd/yy", "dd/MM/yy", "MM/dd/yy" };
        DigitalClock clock = onEdt(DigitalClock::new);
        clock.stopAnimation();
        clock.tsp = ".";
        clock.sp = "/";
        // Each of the 32 date entries is paired with time entry i % 8, so every time entry is used
        // four times; for example, i = 12 pairs "HH.mm.ss" with "dd MMM yy".
        for (int i = 0; i < dates.length; i++) {
            clock.timeFormat = i % times.length;
            clock.dateFormat = i;
            String time = times[clock.timeFormat];
            String before = now(time);
            clock.formateTimeAndDate();
            String after = now(time);
            // Accepting either the before or the after string covers a second boundary that is
            // crossed during the call.
            assertTrue(clock.timeString.equals(before) || clock.timeString.equals(after),
                    "time format " + clock.timeFormat + ": " + clock.timeString);
            assertEquals(now(dates[i]), clock.dateString, "date format " + i);
        }
        // An empty separator joins the parts.
        clock.tsp = "";
        clock.sp = "";
        clock.timeFormat = 4;
        clock.dateFormat = 24;
        clock.formateTimeAndDate();
        assertTrue(clock.timeString.matches("\\d{6}"), clock.timeString);
        assertEquals(now("ddMMMyyyy"), clock.dateString);
    }
}
