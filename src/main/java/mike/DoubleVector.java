/*
 * Mutable x/y pair, each coordinate starting random in [-0.5, 0.5).
 */
package mike;

public class DoubleVector 
{
    public double x;
    public double y;
    
    public DoubleVector() 
    {
        x = Math.random() - 0.5;
        y = Math.random() - 0.5;
    } 
}
