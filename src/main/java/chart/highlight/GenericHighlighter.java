/*
 * Declares an abstract generic Highlighter that adds no members of its own.
 */
package chart.highlight;

public abstract class GenericHighlighter<T> implements Highlighter {
}
