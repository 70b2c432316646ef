package com.kwai.network.alliance;

/**
 * A plain request to a third-party host, such as a CDN.
 */
public class ThirdCommonRequest extends BaseRequest {
}
