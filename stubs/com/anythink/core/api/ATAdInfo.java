// Plain stand-in for the AnyThink SDK class ATAdInfo; ad services are never rebuilt here.
package com.anythink.core.api;

public class ATAdInfo {
}
