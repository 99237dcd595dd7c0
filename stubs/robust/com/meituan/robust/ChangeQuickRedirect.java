// Stand-in for Robust (com.meituan.robust): the hook a patch would install on a class; never set here.
package com.meituan.robust;

public interface ChangeQuickRedirect {
}
