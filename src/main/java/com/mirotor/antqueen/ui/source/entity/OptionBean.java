/*
 * Groups four option types of the publish form, each a name/value pair of strings. The outer
 * classes hold no fields of their own, only the nested types.
 */
package com.mirotor.antqueen.ui.source.entity;

/** Option lists (name/value pairs) of the car-source publish form: surface, working condition, use nature, interior. */
public class OptionBean {
    public static class DataBean {
        /**
         * The four nested classes have the same shape but are separate types, so a list of one
         * type cannot be passed where another is expected.
         */
        public static class SurfaceBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

        public static class WorkingConditionDataBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

        public static class UseNatureDataBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

        public static class CarInteriorDataBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
