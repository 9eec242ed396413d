/*
 * Subclasses JPush's JCommonService without overrides; all behaviour is inherited.
 */
package com.brivetia.juu.receive;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
