/*
 * The user's mailing addresses as EmailAddressInfo items. Each item holds an address, recipient
 * and phone as parsed, plus a selection flag. Only the data fields lack setters.
 */
package com.quamevex.shop.mao.bean.old;

import java.util.List;

/**
 * The user's mailing addresses; selsect is the local pick flag.
 */
public class EmailAddressBean {
    private List<EmailAddressInfo> items;

    public List<EmailAddressInfo> getItems() {
        return items;
    }

    public static class EmailAddressInfo {
        private String id;
        private String recipient;
        private String mobile;
        private String mailingAddress;
        /**
         * Starts false on every parsed item. Screens set it through setSelsect, and nothing here
         * limits the picks to one.
         */
        private boolean selsect;

        public String getId() {
            return id;
        }

        public String getRecipient() {
            return recipient;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMailingAddress() {
            return mailingAddress;
        }

        public boolean isSelsect() {
            return selsect;
        }

        public void setSelsect(boolean selsect) {
            this.selsect = selsect;
        }
    }
}
