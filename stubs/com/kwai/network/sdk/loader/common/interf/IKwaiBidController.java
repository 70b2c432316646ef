// Stand-in for the Kwai ads SDK (com.kwai.network.sdk): an ad's bid controller.
package com.kwai.network.sdk.loader.common.interf;

public interface IKwaiBidController {
}
