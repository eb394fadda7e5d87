/*
 * Maps a model-selection reply into two lists: diffData pairs a name with plain strings, and
 * modelList holds model_id/model_name pairs. Nothing in this class links the two lists, so any
 * matching is up to the caller.
 */
package com.mirotor.newAntQueen.bean;

import java.util.List;

/** Reply model of Config.SELECT_CAR_MODEL, filled from the server's JSON by ConfirmModelActivity. */
public class ConfirmModelBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DiffDataBean> diffData;
        private List<ModelListBean> modelList;

        public List<DiffDataBean> getDiffData() {
            return diffData;
        }

        public List<ModelListBean> getModelList() {
            return modelList;
        }

        public static class DiffDataBean {
            private String name;
            /**
             * Plain strings, not ModelListBean objects, although it shares its name with
             * DataBean.modelList.
             */
            private List<String> modelList;

            public String getName() {
                return name;
            }

            public List<String> getModelList() {
                return modelList;
            }
        }

        public static class ModelListBean {
            private String model_id;
            private String model_name;

            public String getModel_id() {
                return model_id;
            }

            public String getModel_name() {
                return model_name;
            }
        }
    }
}
