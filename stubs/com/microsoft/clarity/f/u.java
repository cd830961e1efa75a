// Stand-in for Microsoft Clarity's upload worker (internal name u): nothing is sent here.
package com.microsoft.clarity.f;

public class u {
}
