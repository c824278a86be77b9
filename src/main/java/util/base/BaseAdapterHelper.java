/*
 * An empty abstract subclass of helper.AbstractHelper that adds no members.
 */
package util.base;

public abstract class BaseAdapterHelper extends helper.AbstractHelper {
}
