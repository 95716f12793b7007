/*
 * A Swing panel that shows the current time in a large blue label above the date in a smaller red
 * label, and refreshes both once a second. The constructor builds the labels, fills them once
 * through initClock, then starts a Swing Timer whose handler calls initClock on every tick.
 * initClock formats the moment into timeString and dateString according to the timeFormat and
 * dateFormat indices and the sp and tsp separators, then copies both strings into the labels.
 * These fields are read on every tick, so any change to them appears within a second without
 * restarting the timer.
 */
package digitalclock;

import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.Timer;

public class DigitalClock extends javax.swing.JPanel {
   
    /** Creates new form DigitalClock */
    
    public DigitalClock() {
        // initComponents must run first, because setTimeAndDate writes into timeLabel and
        // dateLabel and those references are null until it has run.
        initComponents();
        initClock();
        // The first timer tick comes about one second after start, so the initClock call above is
        // what gives the labels text straight away.
        startAnimation();

    }
     
    /**
     * Builds timeString and dateString from one Date, so both describe the same instant. A
     * timeFormat outside 0..7 or a dateFormat outside 0..31 leaves the matching string as it was,
     * and that is null before the first match.
     */
    public void formateTimeAndDate()
    {
        SimpleDateFormat formatter;
        // A fixed English US locale makes weekday names, month names and the AM/PM marker English
        // whatever the default locale is.
        Locale currentLocale = new Locale("en","US");
        Date today = new Date();
        // Even cases use 24-hour HH and odd cases use 12-hour hh with an AM/PM marker. Cases 2, 3,
        // 6 and 7 append the zone, and cases 4 to 7 put tsp where the colon would be. For example,
        // timeFormat 5 with tsp "." at 14:05:09 gives "02.05.09 PM".
        switch(timeFormat)
        {
            case 0: formatter = new SimpleDateFormat("HH:mm:ss",currentLocale);
                    timeString = formatter.format(today);
                    break;
            case 1: formatter = new SimpleDateFormat("hh:mm:ss a",currentLocale);
                    timeString = formatter.format(today);
                    break;
            case 2: formatter = new SimpleDateFormat("HH:mm:ss z",currentLocale);
                    timeString = formatter.format(today);
                    break;
            case 3: formatter = new SimpleDateFormat("hh:mm:ss a z",currentLocale);
                    timeString = formatter.format(today);
                    break;
            // tsp is spliced into the pattern as raw text, so any ASCII letter in it is read as a
            // pattern letter, and a single quote starts a quoted section.
            case 4: formatter = new SimpleDateFormat("HH"+tsp+"mm"+tsp+"ss",currentLocale);
                    timeString = formatter.format(today);
                    break;
            case 5: formatter = new SimpleDateFormat("hh"+tsp+"mm"+tsp+"ss a",currentLocale);
                    timeString = formatter.format(today);
                    break;
            case 6: formatter = new SimpleDateFormat("HH"+tsp+"mm"+tsp+"ss z",currentLocale);
                    timeString = formatter.format(today);
                    break;
            case 7: formatter = new SimpleDateFormat("hh"+tsp+"mm"+tsp+"ss a z",currentLocale);
                    timeString = formatter.format(today);
                    break;
        }
        // Date formats come in four blocks of eight. 0 to 7 start with the weekday, 8 to 15 drop
        // it, 16 to 23 add the weekday and use sp between the fields, and 24 to 31 use sp without
        // the weekday. Within a block, adding 1 puts the month first, adding 2 makes the month
        // numeric, and adding 4 shortens the year to two digits. For example, 26 is 24 plus 2, so
        // it gives dd, sp, MM, sp, yyyy.
        switch(dateFormat)
        {
            case 0: formatter = new SimpleDateFormat("EEE dd MMM yyyy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 1: formatter = new SimpleDateFormat("EEE MMM dd yyyy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 2: formatter = new SimpleDateFormat("EEE dd MM yyyy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 3: formatter = new SimpleDateFormat("EEE MM dd yyyy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 4: formatter = new SimpleDateFormat("EEE dd MMM yy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 5: formatter = new SimpleDateFormat("EEE MMM dd yy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 6: formatter = new SimpleDateFormat("EEE dd MM yy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 7: formatter = new SimpleDateFormat("EEE MM dd yy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 8: formatter = new SimpleDateFormat("dd MMM yyyy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 9: formatter = new SimpleDateFormat("MMM dd yyyy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 10: formatter = new SimpleDateFormat("dd MM yyyy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 11: formatter = new SimpleDateFormat("MM dd yyyy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 12: formatter = new SimpleDateFormat("dd MMM yy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 13: formatter = new SimpleDateFormat("MMM dd yy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 14: formatter = new SimpleDateFormat("dd MM yy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 15: formatter = new SimpleDateFormat("MM dd yy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            // Even in the sp blocks, a plain space still follows the weekday, and sp appears only
            // between day, month and year.
            case 16: formatter = new SimpleDateFormat("EEE dd"+sp+"MMM"+sp+"yyyy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 17: formatter = new SimpleDateFormat("EEE MMM"+sp+"dd"+sp+"yyyy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 18: formatter = new SimpleDateFormat("EEE dd"+sp+"MM"+sp+"yyyy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 19: formatter = new SimpleDateFormat("EEE MM"+sp+"dd"+sp+"yyyy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 20: formatter = new SimpleDateFormat("EEE dd"+sp+"MMM"+sp+"yy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 21: formatter = new SimpleDateFormat("EEE MMM"+sp+"dd"+sp+"yy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 22: formatter = new SimpleDateFormat("EEE dd"+sp+"MM"+sp+"yy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 23: formatter = new SimpleDateFormat("EEE MM"+sp+"dd"+sp+"yy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 24: formatter = new SimpleDateFormat("dd"+sp+"MMM"+sp+"yyyy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 25: formatter = new SimpleDateFormat("MMM"+sp+"dd"+sp+"yyyy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 26: formatter = new SimpleDateFormat("dd"+sp+"MM"+sp+"yyyy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 27: formatter = new SimpleDateFormat("MM"+sp+"dd"+sp+"yyyy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 28: formatter = new SimpleDateFormat("dd"+sp+"MMM"+sp+"yy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 29: formatter = new SimpleDateFormat("MMM"+sp+"dd"+sp+"yy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 30: formatter = new SimpleDateFormat("dd"+sp+"MM"+sp+"yy",currentLocale);
                    dateString = formatter.format(today);
                    break;
            case 31: formatter = new SimpleDateFormat("MM"+sp+"dd"+sp+"yy",currentLocale);
                    dateString = formatter.format(today);
                    break;
        }               
    }
    
    public void setTimeAndDate()
    {
        timeLabel.setText(timeString);
        dateLabel.setText(dateString);
    }
    
    public void startAnimation()
    {
        // The timer is created lazily and only once, so repeated calls never stack a second timer.
        // A stopped timer is resumed instead of being replaced.
        if(DisplayTimer == null)
        {
            // The delay is 1000 milliseconds, and a Swing Timer repeats by default, so this one
            // fires every second until it is stopped.
            DisplayTimer = new Timer(1000,new TimerHandler());
            DisplayTimer.start();
        }
        else
        {
            if (!DisplayTimer.isRunning())
            {
                // restart drops any pending firing, so the next tick comes a full second after
                // this call.
                DisplayTimer.restart();
                
            }
        }
    }
    public void stopAnimation()
    {
        // The constructor always calls startAnimation, so DisplayTimer is non-null here for any
        // constructed panel, and a later startAnimation resumes it.
        DisplayTimer.stop();
    }
    
    /**
     * Formatting must come before setTimeAndDate, because the labels only copy whatever strings
     * the last formatting pass left behind.
     */
    public void initClock()
    {
        formateTimeAndDate();
        setTimeAndDate();
    }
    
    /**
     * These indices select the switch cases in formateTimeAndDate, with 0 to 31 for the date and 0
     * to 7 for the time. The defaults produce "HH:mm:ss" and "EEE dd MMM yyyy".
     */
    int dateFormat = 0;
    int timeFormat = 0;
    public String timeString;
    public String dateString;
    /**
     * Separators spliced into the patterns. They stay null until the properties dialog is
     * confirmed, so time formats 4..7 and date formats 16..31 need them set first.
     */
    public String sp = null;
    public String tsp = null;
    
    /**
     * An inner class, so each tick refreshes the panel instance that created the timer.
     */
    private class TimerHandler implements java.awt.event.ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // A Swing Timer fires its listeners on the event dispatch thread, so updating the
            // labels from here stays on that thread.
            initClock(); 
        }
    }
    
    //Timer used to update time and date labels continuously
    private Timer DisplayTimer;
    
    
 /**
  * Builds the two labels and a GroupLayout that stacks the time above the date, both spanning the
  * panel's width.
  */
 private void initComponents() {

        timeLabel = new javax.swing.JLabel();
        dateLabel = new javax.swing.JLabel();

        // Style 0 is Font.PLAIN. The time uses size 36, twice the date's 18, to dominate the
        // panel.
        timeLabel.setFont(new java.awt.Font("Tahoma", 0, 36)); // NOI18N
        timeLabel.setForeground(new java.awt.Color(0, 0, 255));

        dateLabel.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        dateLabel.setForeground(new java.awt.Color(255, 0, 0));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Both labels take a preferred width of 286 and may stretch without limit. The time label
        // is trailing-aligned inside the shared column.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(timeLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 286, Short.MAX_VALUE)
            .addComponent(dateLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 286, Short.MAX_VALUE)
        );
        // Top to bottom: the time label with a preferred height of 60, a related gap, then the
        // date label with 26. Both labels can grow vertically.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(timeLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dateLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 26, Short.MAX_VALUE))
        );
    }


    // Variables declaration - do not modify
    private javax.swing.JLabel dateLabel;
    private javax.swing.JLabel timeLabel;
    // End of variables declaration
    
}
