/*
 * Holds one process-wide mutable card position, shared statically, starting at zero.
 */
package com.qualetia.physicsforsciandeng.Application;

public class Variables {
    public static int selectedCardPos = 0;
}
