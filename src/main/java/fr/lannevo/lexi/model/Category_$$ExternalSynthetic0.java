/*
 * Declares an empty public class with no fields or methods.
 */
package fr.lannevo.lexi.model;

public class Category_$$ExternalSynthetic0 {
}
