/*
 * Sorts an int array ascending with a recursive quicksort and applies every swap to a second array
 * as well, keeping pairs together, e.g. a={3,1}, b={30,10} gives a={1,3}, b={10,30}.
 */
package FenvoTia;

public class Ordena {
    static Ordena instance;
    public void quicksort_r(int[] a,int from,int to, int[] b){
    int key = a[(from+to)/2];
    int i = from, j = to;
    while(true){
        while(a[i]<key)i++;
        while(a[j]>key)j--;
        if(i<=j){
            int tmp = a[i];
            int tmp2 = b[i];
            a[i] = a[j]; b[i] = b[j];
            a[j] = tmp;  b[j] = tmp2;
            i++;
            j--;
        }
        if(i>j)break;
       
    }
    if(from<j)    instance.quicksort_r(a,from,j,b);
               if(i<to)     instance.quicksort_r(a,i,to,b);
    
    }
    /**
     * b needs at least a.length entries.
     */
    public static void quickSort(int[] a, int[] b){
        instance = new Ordena();
        instance.quicksort_r(a,0,a.length-1,b);
    }
}
