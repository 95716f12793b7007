/*
 * Drives the real NewJFrame window: each test opens it on the event dispatch thread, finds its
 * DigitalClock, and clicks the Properties button to bring up a PropertiesDialog. The test then
 * sets that dialog's two lists and two text fields by position and closes it with Ok, Cancel or
 * the close box. Components are found by walking the container tree rather than by reference. The
 * dialog is located among all open windows, and waits between steps keep the test thread and the
 * event dispatch thread in order.
 */
package digitalclock;

import static digitalclock.DigitalClockTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NewJFrameTest {

    NewJFrame frame;
    DigitalClock clock;

    /** The components of the given type below a container, in the order the form adds them. */
    static <T> List<T> all(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            } else if (c instanceof Container) {
                found.addAll(all((Container) c, type));
            }
        }
        return found;
    }

    /**
     * Picks the first button whose text matches exactly, and throws NoSuchElementException when
     * there is none.
     */
    static AbstractButton button(Container container, String text) {
        return all(container, AbstractButton.class).stream()
                .filter(b -> text.equals(b.getText())).findFirst().orElseThrow();
    }

    /**
     * Returns the first PropertiesDialog that is currently showing, or null; dialogs that were
     * disposed earlier are no longer showing and are skipped.
     */
    static PropertiesDialog showing() {
        for (Window w : Window.getWindows()) {
            if (w instanceof PropertiesDialog && w.isShowing()) {
                return (PropertiesDialog) w;
            }
        }
        return null;
    }

    @BeforeEach
    void openClock() throws Exception {
        frame = onEdt(() -> {
            NewJFrame f = new NewJFrame();
            f.setVisible(true);
            return f;
        });
        // The first DigitalClock in the content pane is the one the tests inspect; get(0) fails if
        // the form holds none.
        clock = all(frame.getContentPane(), DigitalClock.class).get(0);
    }

    @AfterEach
    void closeClock() throws Exception {
        onEdt(() -> {
            // Stops the timer before disposing of the frame so no tick keeps running after the
            // test.
            clock.stopAnimation();
            frame.dispose();
            return null;
        });
    }

    /** Clicks Properties, picks the given list entries and separators, and returns the dialog. */
    PropertiesDialog openProperties(int time, int date, String tsp, String sp) throws Exception {
        // The click is queued rather than awaited because it does not return until the dialog
        // closes, so waiting on it here would block the test.
        SwingUtilities.invokeLater(button(frame.getContentPane(), "Properties")::doClick);
        waitFor(() -> showing() != null);
        PropertiesDialog dialog = showing();
        onEdt(() -> {
            // The first list selects the time format and the second the date format; the first
            // text field takes tsp and the second takes sp.
            List<JComboBox> lists = all(dialog.getContentPane(), JComboBox.class);
            lists.get(0).setSelectedIndex(time);
            lists.get(1).setSelectedIndex(date);
            List<JTextField> fields = all(dialog.getContentPane(), JTextField.class);
            fields.get(0).setText(tsp);
            fields.get(1).setText(sp);
            return null;
        });
        return dialog;
    }

    /** Runs the action on the event dispatch thread, then waits until the dialog is gone and
     * the Properties click that opened it has finished. */
    static void closeWith(Runnable action) throws Exception {
        SwingUtilities.invokeAndWait(action);
        waitFor(() -> showing() == null);
        // This empty task runs only after the event already in progress, the Properties click, has
        // returned.
        onEdt(() -> null);
    }

    @Test
    void okAppliesFormatsAndSeparatorsAtOnce() throws Exception {
        // Time entry 4 uses tsp, so "." gives dotted digits; date entry 16 uses sp, giving "EEE
        // dd/MMM/yyyy".
        PropertiesDialog dialog = openProperties(4, 16, ".", "/");
        closeWith(button(dialog.getContentPane(), "Ok")::doClick);
        assertTrue(label(clock, 0).matches("\\d\\d\\.\\d\\d\\.\\d\\d"), label(clock, 0));
        assertEquals(now("EEE dd/MMM/yyyy"), label(clock, 1));
    }

    @Test
    void cancelAndCloseBoxKeepTheFormats() throws Exception {
        PropertiesDialog dialog = openProperties(4, 24, ".", "/");
        closeWith(button(dialog.getContentPane(), "Cancel")::doClick);
        PropertiesDialog closed = openProperties(5, 25, ".", "/");
        // Sends a window-closing event, as the close box would, instead of pressing a button.
        closeWith(() -> closed.dispatchEvent(new WindowEvent(closed, WindowEvent.WINDOW_CLOSING)));
        // Neither Cancel nor the close box may change the clock, so both indices stay at 0 and the
        // labels keep the first list entries.
        assertEquals(0, clock.timeFormat);
        assertEquals(0, clock.dateFormat);
        assertTrue(label(clock, 0).matches("\\d\\d:\\d\\d:\\d\\d"), label(clock, 0));
        assertEquals(now("EEE dd MMM yyyy"), label(clock, 1));
    }
}
