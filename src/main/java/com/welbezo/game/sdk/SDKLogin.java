/*
 * Subclass that adds nothing, so SDKLogin behaves exactly like SDKLogin360.
 */
package com.welbezo.game.sdk;

public class SDKLogin extends SDKLogin360 {
}
