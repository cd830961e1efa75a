// Stand-in for Microsoft Clarity's web view hook (internal names as called): o is the script it
// would inject into a page; nothing is injected here.
package com.microsoft.clarity.g;

public class n {
    public String o = "";
}
