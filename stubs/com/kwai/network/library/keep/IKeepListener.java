// Stand-in for the Kwai SDK's keep-listener marker type that PlayerKeep's hooks take.
package com.kwai.network.library.keep;

public interface IKeepListener {
}
