// Stand-in for XUpdate (com.xuexiang.xupdate): where an asynchronous parser hands its result; this app's parsers are synchronous.
package com.xuexiang.xupdate.listener;

public interface IUpdateParseCallback {
}
