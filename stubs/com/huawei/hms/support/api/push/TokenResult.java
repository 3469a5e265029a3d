// Stand-in for the HMS SDK's token request result; the token itself reaches the PushReceiver.
package com.huawei.hms.support.api.push;

public class TokenResult {
}
