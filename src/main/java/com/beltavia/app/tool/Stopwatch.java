/*
 * Measures elapsed wall-clock time over start/stop intervals, optionally beginning from a preset
 * number of hours. stop() adds the current interval to accumulatedMillis. getHours and
 * getElapsedMillis add any still-running interval when called, so both can be read while running.
 * formatElapsed turns getElapsedMillis into an hours:minutes:seconds string.
 */
package com.beltavia.app.tool;

import java.util.logging.Logger;

import unnamed.BasicTools;

public class Stopwatch {
        private static final Logger logger = Logger.getLogger(Stopwatch.class.getName());

        private static long hourMillis = 1000 * 60 * 60;

        private long startTime;
        private boolean running;
        private long accumulatedMillis;
        private double initialHours;
        private long offsetMillis;


        public Stopwatch() {
                this(0);
        }

        /**
         * reset() runs first because it zeroes initialHours and offsetMillis. The preset is stored
         * after it, so a later reset() discards the preset as well.
         */
        public Stopwatch(double initialHours) {
                reset();
                this.initialHours = initialHours;
                offsetMillis = toMillis(initialHours);
        }


        /**
         * Resets and Stops the stopwatch.
         */
        public void reset() {
                accumulatedMillis = 0;
                startTime = 0;
                running = false;
                initialHours = 0;
                offsetMillis = 0;
        }

        public void start() {
                startTime = System.currentTimeMillis();
                running = true;
        }

        public void stop() {
                accumulatedMillis += System.currentTimeMillis() - startTime;
                running = false;
        }

        public boolean isRunning() {
                return running;
        }


        /**
         * Returns elapsed time in [h]
         */
        public double getHours() {
                // accumulated time + time since last start in case we are running
                long time = accumulatedMillis + (isRunning() ? System.currentTimeMillis() - startTime : 0);
                // With initialHours 1.5 and 1,800,000 ms accumulated, this returns 1.5 + 0.5 =
                // 2.0.
                return initialHours + time / (double)hourMillis;
        }

        /**
         * Returns elapsed time in [ms]
         */
        public long getElapsedMillis() {
                // accumulated time + time since last start in case we are running
                long time = accumulatedMillis + (isRunning() ? System.currentTimeMillis() - startTime : 0);
                return offsetMillis + time;
        }

        public String formatElapsed() {
                long totalMillis = getElapsedMillis();
                // Hours do not wrap at 24: 90,061,000 ms gives 90,061 s, which is 1,501 min, so
                // the result is hours 25, minutes 1, seconds 1.
                int hours = (int) (totalMillis / 1000l / 60l / 60l);
                int minutes = (int) ((totalMillis / 1000l / 60l) % 60l);
                int seconds = (int) ((totalMillis / 1000l) % 60l);
                return hours + ":" + BasicTools.rightSubstring("00" + minutes, 2) + ":" + BasicTools.rightSubstring("00" + seconds, 2);
        }



        /**
         * Zero or negative hours give an offset of 0, so the preset never makes offsetMillis
         * negative.
         */
        private static long toMillis(double hours) {
                if (hours <= 0)
                        return 0;
                else
                        return (long)(hours * hourMillis);
        }
}
