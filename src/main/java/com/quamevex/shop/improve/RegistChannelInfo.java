package com.quamevex.shop.improve;

/**
 * Answer of the bank-channel call; the screen offers one fixed channel.
 */
public class RegistChannelInfo {

    public static class RegistChannel {
        private String bankCode;
        private String bankName;

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        // The picker shows toString.
        @Override
        public String toString() {
            return bankName;
        }
    }
}
