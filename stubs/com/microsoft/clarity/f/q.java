// Stand-in for Microsoft Clarity's event handler (internal name q): it would send recorded events;
// nothing is sent here.
package com.microsoft.clarity.f;

public class q {
}
