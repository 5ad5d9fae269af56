/*
 * Declares an app-owned subclass of JPush's JCommonService, adding no behavior.
 */
package com.welverex.ykf.service.jpush

import cn.jpush.android.service.JCommonService

class PushService : JCommonService()
