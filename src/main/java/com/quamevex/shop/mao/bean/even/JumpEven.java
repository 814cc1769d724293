package com.quamevex.shop.mao.bean.even;

/**
 * Sticky event: the agent message tab should show the store applications page.
 */
public class JumpEven {
    private boolean jump;

    public JumpEven(boolean jump) {
        this.jump = jump;
    }

    public boolean isJump() {
        return jump;
    }
}
