/*
 * Carries an ad's render data as a single final string, fixed at construction.
 */
package com.kwai.network.alliance;

/**
 * The RIAID render data of an ad: the template that draws it.
 */
public final class RiaidModel {
    public final String renderData;

    public RiaidModel(String renderData) {
        this.renderData = renderData;
    }
}
