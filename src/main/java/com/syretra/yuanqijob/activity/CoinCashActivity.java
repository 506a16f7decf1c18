/*
 * Reuses the balance screen for coins, setting type and title before super.init reads them.
 */
package com.syretra.yuanqijob.activity;

/**
 * 我的金币：金币与收支记录
 */
public class CoinCashActivity extends MoneyCashActivity {

    @Override
    protected void init() {
        type = "coin";
        title = "我的金币";
        super.init();
    }
}
