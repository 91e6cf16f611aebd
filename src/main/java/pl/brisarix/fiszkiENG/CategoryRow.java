/*
 * Holds one category row: its name, a block flag that the adapters turn into an icon, and a card
 * total and known count, which the two-argument constructor leaves at 0.
 */
package pl.brisarix.fiszkiENG;

public class CategoryRow {
	
	boolean block;
	String Name;
	int max, current;
	
	public CategoryRow (String Name, boolean block)
	{
		this.Name = Name;
		this.block = block;
	}
	
	public CategoryRow (String Name,int max, int current, boolean block)
	{
		this.Name = Name;
		this.max = max;
		this.current = current;
		this.block = block;
	}
	
	
	public String getName()
	{
		return Name;
	}
	
	public boolean getBlock()
	{
		return block;
	}
	
	public int getMax()
	{
		return max;
	}
	
	public int getCurrent()
	{
		return current;
	}


}
