package com.xy.group.xysdk.model.init;

/**
 * Found by name in MiitHelper, which calls the inherited putOIAD.
 */
public class SDKOaidConfig extends SDKDataConfig {
}
