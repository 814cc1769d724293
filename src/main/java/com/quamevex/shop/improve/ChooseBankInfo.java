/*
 * Gson model of one page of the branch search: a list of branches, each with a display name and a
 * branch number.
 */
package com.quamevex.shop.improve;

import java.util.List;

/**
 * One page of the bank branch search (storeapp/v2/searchForBankCitic).
 */
public class ChooseBankInfo {

    /**
     * Null when the reply has no such field, so callers must check before reading the list.
     */
    private List<ChooseBank> bankCitic;

    public List<ChooseBank> getBankCitic() {
        return bankCitic;
    }

    public static class ChooseBank {

        private String bankBranchName;

        private String bankBranchNo;

        public String getBankBranchName() {
            return bankBranchName;
        }

        public String getBankBranchNo() {
            return bankBranchNo;
        }
    }
}
