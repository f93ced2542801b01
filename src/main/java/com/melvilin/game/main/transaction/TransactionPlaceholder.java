/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.melvilin.game.main.transaction;

class TransactionPlaceholder {
}
