/*
 * Keeps a fixed-size ring of double samples and returns their mean after each add, overwriting the
 * oldest. head marks the next slot to write and wraps to 0. Every slot counts toward the mean,
 * including initial fill values. addSampleUnwrapped first shifts stored samples by 360 when a new
 * one jumps across the wrap point.
 */
package app.stats;

/**
 * Give average over all samples of the buffer
 *
 */
public class RollingBuffer {

    private double[] samples;
    private int head = 0;
    private int size = 5; // number of samples
    private float average = 0.0f;
    private float recentAverage = 0.0f;
    /**
     * A loop counter field shared by every method below.
     */
    private int scanIndex;

    /**
     * Create rolling buffer with N elements
     */
    public RollingBuffer(final int newSize, final double initialSample) {
        size = newSize;
        // A size of 0, 1 or a negative number becomes 2, so the array always has at least two
        // slots.
        if ( size <= 1 ) size = 2;

        samples = new double[size];

        fillSamples( initialSample );
    }

    /**
     * Instantiate with a size of end - start; value is not used
     */
    public RollingBuffer(final int start, int value, int end)
    {
        size = end - start;
        if ( size <= 1 ) size = 2;

        // Slots start at 0.0, the Java default, since nothing fills them.
        samples = new double[size];
    }

    private void shiftSamples( int offset )
    {
        for ( scanIndex = 0; scanIndex < samples.length; scanIndex++ )
            samples[scanIndex] += offset;
    }

    private void fillSamples(double value)
    {
        for ( scanIndex = 0; scanIndex < samples.length; scanIndex++ )
            samples[scanIndex] = value;
    }

    /**
     * Get the range over last `size` samples, divided by the buffer length
     */
    public double getRange( final int size )
    {
        double max = -999999;
        double min = 999999;
        // find first position
        int scanHead = head-size;
        // Steps back size slots from head, wrapping around. With length 5, head 2 and size 3 it
        // starts at 4 and visits 4, 0 and 1, the three latest writes. With size 0 the loop never
        // runs, and the result is -1999998 divided by the length.
        if ( scanHead < 0 ) scanHead += samples.length;

        for ( scanIndex = 0; scanIndex < size; scanIndex++ )
        {
            if ( scanHead > (samples.length-1) )
                scanHead = 0;

            min = Math.min( min, samples[scanHead] );
            max = Math.max( max, samples[scanHead] );

            scanHead++;
        }

        return (max - min) / samples.length;
    }

    /**
     * Add a new sample to the buffer
     * @param sample the amount to add
     * @return the updated rolling average
     */
    public float addSample( final double sample )
    {
        average = 0.0f;

        // add the new sample
        samples[head] = sample;
        head++;

        if ( head > (samples.length-1) )
            head = 0;

        for ( scanIndex = 0; scanIndex < samples.length; scanIndex++ )
            average += samples[scanIndex];

        // With length 3 filled with 0, adding 3 gives 3, 0, 0, moves head to 1 and returns 1.0.
        average /= samples.length;

        return average;
    }

    public float addSampleUnwrapped( final double sample )
    {
        average = 0.0f;
        recentAverage = 0.0f;

        // calculate recent average
        for ( scanIndex = 0; scanIndex < samples.length; scanIndex++ )
            recentAverage += samples[scanIndex];
        recentAverage /= samples.length;

        // if new sample wraps around, propagate back
        if ( recentAverage > 90.0f && sample < -90.0 )
            shiftSamples( -360 );
        if ( recentAverage < -90.0f && sample > 90.0 )
            shiftSamples( 360 );

        // add the new sample
        samples[head] = sample;
        head++;

        if ( head > (samples.length-1) )
            head = 0;

        for ( scanIndex = 0; scanIndex < samples.length; scanIndex++ )
            average = average + (float)samples[scanIndex];

        average /= samples.length;

        return average;
    }

    /**
     * Fill buffer with values increasing value by increment
     */
    public void fillLinear( double value, double increment )
    {
        for ( scanIndex = 0; scanIndex < samples.length; scanIndex++ )
        {
            // value 10, increment 2 and length 3 give 10, 12 and 14; head is not moved.
            samples[scanIndex] = value + (increment * scanIndex);
        }
    }
}
