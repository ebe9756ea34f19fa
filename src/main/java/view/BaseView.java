package view;

/**
 * Common type of the views that the presenters report to.
 */
public interface BaseView {
}
