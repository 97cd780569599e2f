/*
 * Adapts four parallel string lists into RecyclerView rows: each position takes its time,
 * temperature, icon and summary text from the same index of every list. The row count follows
 * timeArray alone, so the other lists must be at least as long, or binding throws an index error.
 */
package com.ralnero.weatherdarks

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

class CustomAdapter(private val context: Context, private val timeArray:ArrayList<String>, private val tempArray:ArrayList<String>,  private val iconArray:ArrayList<String>, private val summaryArray:ArrayList<String>):RecyclerView.Adapter<CustomAdapter.MyViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflating with attachToRoot set to false lets RecyclerView attach the row itself while
        // still applying the parent's layout params.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.textViewTime.text = timeArray[position]
        holder.textViewTemp.text = tempArray[position]
        holder.textViewIcon.text = iconArray[position]
        holder.textViewSummaryNow.text = summaryArray[position]

        holder.itemView.setOnClickListener{
        }
    }

    override fun getItemCount(): Int {
        return timeArray.size
    }

    inner class MyViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        /**
         * The four TextViews are looked up once per inflated row and reused on every rebind.
         */
        var textViewTime: TextView = itemView.findViewById(R.id.textViewTime1)
        var textViewTemp: TextView = itemView.findViewById(R.id.textViewDegrees1)
        var textViewIcon: TextView = itemView.findViewById(R.id.textViewIcon1)
        var textViewSummaryNow: TextView = itemView.findViewById(R.id.textViewSummeryHow1)

    }

}
