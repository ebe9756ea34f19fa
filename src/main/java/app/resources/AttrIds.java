/*
 * Holds one shared public array of twelve int constants, listed in ascending order.
 */
package app.resources;

public final class AttrIds
{
	public static final int[] attrIds = {
		 16842948,
		 16842987,
		 16842993,
		 2130903369,
		 2130903370,
		 2130903371,
		 2130903372,
		 2130903373,
		 2130903462,
		 2130903631,
		 2130903684,
		 2130903690,
	};
}
