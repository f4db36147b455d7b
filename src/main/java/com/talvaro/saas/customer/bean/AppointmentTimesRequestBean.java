/*
 * Holds appointment times as a three-level tree: the outer bean with a list of days and an
 * immediatelyTake text, each DayListBean with date and week labels and a list of slots, and each
 * TimeStrListBean with date-time, hour, minute and timestamp strings plus an int optional flag.
 * Each level's toString recurses into the level below, so printing the outer bean prints every day
 * and every slot.
 */
package com.talvaro.saas.customer.bean;

import java.io.Serializable;
import java.util.List;

public class AppointmentTimesRequestBean implements Serializable {

    private List<DayListBean> dayList;

    private String immediatelyTake;

    /**
     * Needs dayList to be set: it calls dayList.toString() directly, so a null list throws
     * NullPointerException, while a null immediatelyTake prints as the text null.
     */
    public String toString() {
        return "AppointmentTimesRequestBean{dayList=" + this.dayList.toString() + ", immediatelyTake='" + this.immediatelyTake + '\'' + '}';
    }

    public List<DayListBean> getDayList() {
        return this.dayList;
    }

    public String getImmediatelyTake() {
        return this.immediatelyTake;
    }

    public void setDayList(List<DayListBean> dayList) {
        this.dayList = dayList;
    }

    public void setImmediatelyTake(String immediatelyTake) {
        this.immediatelyTake = immediatelyTake;
    }

    /**
     * Static nested, so a day can be built without an outer bean; the slot list it holds is kept
     * by reference.
     */
    public static class DayListBean {

        private String dateStr;

        private List<TimeStrListBean> timeStrList;
        private String weekStr;

        public String toString() {
            // Same rule as the outer toString: a null timeStrList throws, while null date or week
            // strings print as null.
            return "DayListBean{dateStr='" + this.dateStr + '\'' + ", weekStr='" + this.weekStr + '\'' + ", timeStrList=" + this.timeStrList.toString() + '}';
        }

        public String getDateStr() {
            return this.dateStr;
        }

        public List<TimeStrListBean> getTimeStrList() {
            return this.timeStrList;
        }

        public String getWeekStr() {
            return this.weekStr;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }

        public void setTimeStrList(List<TimeStrListBean> timeStrList) {
            this.timeStrList = timeStrList;
        }

        public void setWeekStr(String weekStr) {
            this.weekStr = weekStr;
        }

        public static class TimeStrListBean {

            private String dateTime;
            private String hourStr;
            private String minuteStr;

            /**
             * Int flag kept as given; it reads as 0 when unset, and any other value is stored
             * without a range check.
             */
            private int optional;
            private String timeStamp;

            /**
             * Builds one line with each string quoted; for example, hourStr 09 and minuteStr 30
             * give hourStr='09', minuteStr='30', while optional appears unquoted.
             */
            public String toString() {
                return "TimeStrListBean{dateTime='" + this.dateTime + '\'' + ", hourStr='" + this.hourStr + '\'' + ", minuteStr='" + this.minuteStr + '\'' + ", optional=" + this.optional + ", timeStamp='" + this.timeStamp + '\'' + '}';
            }

            public String getDateTime() {
                return this.dateTime;
            }

            public String getHourStr() {
                return this.hourStr;
            }

            public String getMinuteStr() {
                return this.minuteStr;
            }

            public int getOptional() {
                return this.optional;
            }

            public String getTimeStamp() {
                return this.timeStamp;
            }

            public void setDateTime(String dateTime) {
                this.dateTime = dateTime;
            }

            public void setHourStr(String hourStr) {
                this.hourStr = hourStr;
            }

            public void setMinuteStr(String minuteStr) {
                this.minuteStr = minuteStr;
            }

            public void setOptional(int optional) {
                this.optional = optional;
            }

            public void setTimeStamp(String timeStamp) {
                this.timeStamp = timeStamp;
            }
        }
    }
}
