/*
 * Declares an empty package-private class with no members.
 */
package com.melvilin.game.main.transaction.recharge;

class RechargePlaceholder {
}
