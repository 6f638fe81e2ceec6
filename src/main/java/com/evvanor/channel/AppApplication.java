package com.evvanor.channel;

import com.welrivel.h5client.BaseApplication;

/**
 * The channel's application; MyApplication extends it.
 */
public class AppApplication extends BaseApplication {
}
