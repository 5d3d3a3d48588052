package fr.lannevo.lexi.persistence

/**
 * Type converters named by SoundboxDatabase. Every stored column maps to a type SQLite holds as
 * is, so there is nothing to convert.
 */
class Converters
