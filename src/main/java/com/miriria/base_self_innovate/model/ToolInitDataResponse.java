/*
 * A Gson target for the function configuration. The nested ConfigVo has getters only, so Gson's
 * reflection is the one way its values get set.
 */
package com.miriria.base_self_innovate.model;

import java.util.List;
import java.util.Map;

/**
 * The function configuration: limits, pay ways, VIP privileges, WeChat ids and texts.
 */
public class ToolInitDataResponse {
    /**
     * Initialized here so a bare instance never returns null from getConfigVo. Gson keeps this
     * object when the key is absent, but an explicit null in the JSON overwrites it.
     */
    private ConfigVo configVo = new ConfigVo();

    public ConfigVo getConfigVo() {
        return configVo;
    }

    public static class ConfigVo {
        /**
         * The ints default to 0 when their key is missing, so a zero limit can't be told apart
         * from an absent one.
         */
        private int folderMaxNum;
        private int folderFileMaxNum;
        private int vipPageState;
        private String payJoinTitle;
        /**
         * Kept as raw maps, so Gson gives any numbers inside them as Double.
         */
        private List<Map<String, Object>> payTypeModels;
        private List<Map<String, String>> vipPrivileges;
        private String wechatAppId;
        private String wechatAppSecret;
        private String complaintTitle;
        private String complaintContent;

        public int getFolderMaxNum() {
            return folderMaxNum;
        }

        public int getFolderFileMaxNum() {
            return folderFileMaxNum;
        }

        public int getVipPageState() {
            return vipPageState;
        }

        public String getPayJoinTitle() {
            return payJoinTitle;
        }

        public List<Map<String, Object>> getPayTypeModels() {
            return payTypeModels;
        }

        public List<Map<String, String>> getVipPrivileges() {
            return vipPrivileges;
        }

        public String getWechatAppId() {
            return wechatAppId;
        }

        public String getWechatAppSecret() {
            return wechatAppSecret;
        }

        public String getComplaintTitle() {
            return complaintTitle;
        }

        public String getComplaintContent() {
            return complaintContent;
        }
    }
}
